package io.flutter.embedding.engine.renderer;

public interface k_2 {}
