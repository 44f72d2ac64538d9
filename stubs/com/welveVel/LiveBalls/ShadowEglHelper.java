// Stand-in for the device's GL: GLSurfaceView's EglHelper hands the renderer a GL10 that names
// itself "OpenGL ES 2.0" and does nothing else (EGLContext.getGL breaks across Robolectric's
// class loaders).
package com.welveVel.LiveBalls;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {

	@Implementation
	protected GL createGL() {
		// Every call does nothing; every String getter gives that name.
		return (GL) Proxy.newProxyInstance(ShadowEglHelper.class.getClassLoader(), new Class<?>[] { GL.class, GL10.class },
				(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);
	}
}
