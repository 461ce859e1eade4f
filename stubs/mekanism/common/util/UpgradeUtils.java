// Stand-in for Mekanism's UpgradeUtils; the mod overwrites both methods.
package mekanism.common.util;

import mekanism.api.Upgrade;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class UpgradeUtils {
    /**
     * Returns null here; Mekanism returns the upgrade's item stack.
     */
    public static ItemStack getStack(Upgrade upgrade, int count) {
        return null;
    }

    public static Holder<Item> getItem(Upgrade upgrade) {
        return null;
    }
}
