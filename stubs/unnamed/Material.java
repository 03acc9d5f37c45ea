// Stand-in for the game's block materials.
package unnamed;

public class Material {

    public static final Material wood = new Material();
    public static final Material rock = new Material();
}
