/*
 * Draws one textured quad per drawTexture call. The first call compiles and links a two-attribute
 * program and makes a vertex buffer; later calls refill that buffer with four position and
 * texture-coordinate pairs and set the combined matrix, colour matrix and alpha uniforms. setSize
 * sets a pixel projection, computeCoords clips a source rectangle before drawing, and reset
 * deletes the program and buffer so they are made again in whatever GL context is current.
 */
package gl;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws textured rectangles with GL ES 2: model matrix times projection, an optional colour matrix
 * (color, column-major, applied to (r, g, b, 1)) and an alpha. stack holds saved states; its top
 * entry is null while nothing is saved. The program and vertex buffer are made on first use.
 */
public class EffectFilter {
    private static final String VERTEX = "uniform mat4 m;attribute vec2 p;attribute vec2 c;varying vec2 v;"
            + "void main(){gl_Position=m*vec4(p,0.0,1.0);v=c;}";
    /**
     * The output is premultiplied: colour and alpha are both scaled by texel alpha times a, which
     * matches the ONE, ONE_MINUS_SRC_ALPHA blend. With the column-major matrix, its fourth column
     * adds an offset to each channel.
     */
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D s;uniform mat4 k;uniform float a;"
            + "varying vec2 v;void main(){vec4 x=texture2D(s,v);"
            + "gl_FragColor=vec4(clamp((k*vec4(x.rgb,1.0)).rgb,0.0,1.0),1.0)*x.a*a;}";
    /**
     * Used when color is null, so colours pass through unchanged.
     */
    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    public float[] modelMatrix = new float[16];
    public int matrixOffset;
    public float[] projectionMatrix = new float[16];
    public List stack = new ArrayList();
    public int vertexBuffer;
    public RectF srcRect = new RectF();
    public RectF dstRect = new RectF();
    public float[] color;
    public float alpha = 1f;
    private int program;
    private final float[] mvp = new float[16];
    /**
     * 64 bytes hold four vertices of x, y, u and v floats.
     */
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public EffectFilter() {
        stack.add(null);
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    // Pixel coordinates with y = 0 at the top of a width x height target.
    public void setSize(int width, int height) {
        Matrix.orthoM(projectionMatrix, 0, 0f, width, 0f, height, -1f, 1f);
        Matrix.setIdentityM(modelMatrix, matrixOffset);
        // Translating by height and then flipping y maps y to height - y, so y = 0 lands on the
        // top edge of the 0..height ortho range.
        Matrix.translateM(modelMatrix, matrixOffset, 0f, height, 0f);
        Matrix.scaleM(modelMatrix, matrixOffset, 1f, -1f, 1f);
    }

    // Drops the GL objects; the next draw makes them again.
    public void reset() {
        // The buffer is created together with the program, so one check covers both.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteBuffers(1, new int[]{vertexBuffer}, 0);
        }
        program = 0;
        vertexBuffer = 0;
    }

    public static void checkError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("EffectFilter", "GL error 0x" + Integer.toHexString(error));
        }
    }

    // Clips src to the texture and cuts dst by the same share.
    public static void computeCoords(TextureInfo texture, RectF src, RectF dst) {
        // The ratios are taken before any edge moves, so all four cuts use the original scale:
        // with dst twice as wide as src, a src.left of -10 moves dst.left right by 20.
        float scaleX = dst.width() / src.width();
        float scaleY = dst.height() / src.height();
        if (src.left < 0) {
            dst.left -= src.left * scaleX;
            src.left = 0;
        }
        if (src.top < 0) {
            dst.top -= src.top * scaleY;
            src.top = 0;
        }
        if (src.right > texture.width) {
            dst.right -= (src.right - texture.width) * scaleX;
            src.right = texture.width;
        }
        if (src.bottom > texture.height) {
            dst.bottom -= (src.bottom - texture.height) * scaleY;
            src.bottom = texture.height;
        }
    }

    public void drawTexture(TextureInfo texture, RectF src, RectF dst) {
        if (program == 0) {
            // Attribute locations are bound before linking so p and c land on indices 0 and 1 used
            // below; shader attaches to program, so the program is created first.
            program = GLES20.glCreateProgram();
            int vertex = shader(GLES20.GL_VERTEX_SHADER, VERTEX);
            int fragment = shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
            GLES20.glBindAttribLocation(program, 0, "p");
            GLES20.glBindAttribLocation(program, 1, "c");
            GLES20.glLinkProgram(program);
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            int[] ids = new int[1];
            GLES20.glGenBuffers(1, ids, 0);
            vertexBuffer = ids[0];
        }
        float left = src.left / texture.width;
        float right = src.right / texture.width;
        float top = src.top / texture.height;
        float bottom = src.bottom / texture.height;
        // Framebuffer textures have their first row at the bottom in GL, so v is flipped to 1 - v.
        if (texture instanceof FrameBufferTexture) {
            top = 1f - top;
            bottom = 1f - bottom;
        }
        vertices.position(0);
        // The strip order top-left, top-right, bottom-left, bottom-right makes two triangles that
        // cover dst.
        vertices.put(new float[]{dst.left, dst.top, left, top, dst.right, dst.top, right, top,
                dst.left, dst.bottom, left, bottom, dst.right, dst.bottom, right, bottom});
        vertices.position(0);
        GLES20.glUseProgram(program);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 64, vertices, GLES20.GL_STREAM_DRAW);
        GLES20.glEnableVertexAttribArray(0);
        // Each vertex has a stride of 16 bytes, and the texture coordinates start 8 bytes in.
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 16, 0);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 16, 8);
        // Projection times the model matrix at matrixOffset gives the uniform m.
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, modelMatrix, matrixOffset);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "k"), 1, false, color == null ? IDENTITY : color, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "a"), alpha);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // GL errors are only logged, and drawing goes on.
        checkError();
    }

    private int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glAttachShader(program, shader);
        return shader;
    }
}
