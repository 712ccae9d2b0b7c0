/*
 * Declares two constants, AsConic and AsQuadratics, with no behavior attached.
 */
package graphics.path;

public enum ConicMode { AsConic, AsQuadratics }
