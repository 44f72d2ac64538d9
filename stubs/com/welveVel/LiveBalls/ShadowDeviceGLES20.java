// Stand-in for the device's GLES 2 driver, beside Robolectric's ShadowGLES20: libGDX asks for
// compile and link status through the IntBuffer forms, and for the extension string.
package com.welveVel.LiveBalls;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		// This gives null for everything but GL_EXTENSIONS; a driver returns its strings.
		return name == GLES20.GL_EXTENSIONS ? "" : null;
	}
}
