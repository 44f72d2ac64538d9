// Stand-in for android-all's GLImpl, whose class init is native: EGL10's constants build one
// through EGLContextImpl. The GL calls themselves go through the EglHelper shadow in the tests.
package com.google.android.gles_jni;

/**
 * This class is empty; the real class implements GL10.
 */
public class GLImpl {
}
