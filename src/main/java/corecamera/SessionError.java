/*
 * The only error kind defined asks for a surface reset.
 */
package corecamera;

public enum SessionError { SESSION_ERROR_SURFACE_NEEDS_RESET }
