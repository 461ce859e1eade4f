// Stand-in for Mekanism's ItemRegistryObject, an item registered through Mekanism.
package mekanism.common.registration.impl;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRegistryObject {
    private final Item item;

    /**
     * Makes its Item at once, unlike Mekanism's deferred registry entry.
     */
    public ItemRegistryObject(String name) {
        item = new Item(name);
    }

    public Item get() {
        return item;
    }

    public ItemStack getItemStack(int size) {
        return new ItemStack(item, size);
    }
}
