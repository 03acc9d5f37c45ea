// Stand-in for the game's sign block entity: four lines, and the one the renderer marks as edited.
package unnamed;

public class SignTileEntity extends TileEntityContainer {

    public String[] lines = {"", "", "", ""};
    public int lineBeingEdited = -1;
}
