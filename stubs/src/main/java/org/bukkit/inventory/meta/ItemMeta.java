// Stand-in for the Minecraft server's API.
package org.bukkit.inventory.meta;

/**
 * Bukkit's ItemMeta is an interface; here it is a class with only a display name.
 */
public class ItemMeta implements Cloneable {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return displayName == null ? "" : " \"" + displayName + "\"";
    }
}
