// Stand-in for Minecraft's Item, known by its registry name.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public Item asItem() {
        return this;
    }

    public String toString() {
        return name;
    }
}
