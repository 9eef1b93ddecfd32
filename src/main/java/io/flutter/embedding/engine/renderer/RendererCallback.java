/*
 * Declares no methods, so an implementer takes on no obligations.
 */
package io.flutter.embedding.engine.renderer;

public interface RendererCallback {}
