// Stand-in for the game's texture manager: the game's art is not here, so each name gets one blank
// white GL texture.
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class RenderEngine {

    private final Map<String, Integer> textures = new HashMap<String, Integer>();

    public int getTexture(String name)
    {
        Integer id = textures.get(name);
        if (id == null)
        {
            id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            ByteBuffer white = BufferUtils.createByteBuffer(4);
            white.put(new byte[] {-1, -1, -1, -1}).flip();
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, white);
            textures.put(name, id);
        }
        return id;
    }

    public void bindTexture(int id)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }
}
