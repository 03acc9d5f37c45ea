// Stand-in for the game's dropped-item entity (named DamageSource in this code base): where it is,
// how it moves and the stack it carries.
package unnamed;

public class DamageSource {

    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public final ItemStack item;

    public DamageSource(World world, double x, double y, double z, ItemStack item)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.item = item;
    }
}
