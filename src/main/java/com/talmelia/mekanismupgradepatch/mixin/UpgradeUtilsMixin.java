/*
 * Replaces Mekanism's two upgrade-to-item lookups in UpgradeUtils with versions that first check
 * optional addons by reflection and otherwise fall back to Mekanism's own registry fields. getItem
 * and getStack follow the same order: a null check, then the addon matched by upgrade name, then
 * the addon matched by its own upgrade constants, then the base lookup. getItem ends by calling
 * UpgradeUtils.getStack, which after the overwrite is the getStack here, so both resolve the same
 * item. The four helpers turn every reflective failure into null, false, an empty stack or air, so
 * a missing addon or member yields air rather than an exception.
 */
package com.talmelia.mekanismupgradepatch.mixin;

import mekanism.api.Upgrade;
import mekanism.common.util.UpgradeUtils;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * With remap off, the target class and member names are used exactly as written.
 */
@Mixin(value = UpgradeUtils.class, remap = false)
public abstract class UpgradeUtilsMixin {

    /**
     * Passing false for initialize tests only that the class is present, so the addon's static
     * initializers do not run here; catching Throwable makes a linkage error read as absent too.
     */
    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, UpgradeUtilsMixin.class.getClassLoader());
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * getField sees only public fields, and get(null) works only on static ones; a missing class,
     * a missing field or an instance field all give null, which callers treat as not provided.
     */
    private static Object getStaticField(String className, String fieldName) {
        try {
            Class<?> cls = Class.forName(className, false, UpgradeUtilsMixin.class.getClassLoader());
            return cls.getField(fieldName).get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Looks up a public getItemStack(int) on the runtime class; a null argument throws inside the
     * try, so it also yields ItemStack.EMPTY, which the base branch of getStack relies on.
     */
    private static ItemStack callItemStack(Object itemLike, int count) {
        try {
            return (ItemStack) itemLike.getClass().getMethod("getItemStack", int.class).invoke(itemLike, count);
        } catch (Throwable ignored) {
            return ItemStack.EMPTY;
        }
    }

    /**
     * Calls a public no-argument get() and casts the result to Item; null input, a missing method
     * or a non-Item result all give Items.AIR.
     */
    private static Item getItemFromItemLike(Object itemLike) {
        try {
            return (Item) itemLike.getClass().getMethod("get").invoke(itemLike);
        } catch (Throwable ignored) {
            return Items.AIR;
        }
    }

    @Overwrite
    public static Holder<Item> getItem(Upgrade upgrade) {
        // Holder.direct wraps the item without any registry lookup; a null upgrade maps to air.
        if (upgrade == null) return Holder.direct(Items.AIR);
        String name = upgrade.toString();

        // Optional compat: upgrades added by Mekanism Extras, looked up reflectively
        if (classExists("com.jerry.mekanism_extras.common.registry.ExtraItem")) {
            // Matching is on the upgrade's toString, so these three upgrades are recognised by
            // name alone; any other name gives null and falls through.
            Object extraItem = switch (name) {
                case "STACK" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "STACK");
                case "IONIC_MEMBRANE" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "IONIC_MEMBRANE");
                case "CREATIVE" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "CREATIVE");
                default -> null;
            };
            if (extraItem != null) return Holder.direct(getItemFromItemLike(extraItem));
        }

        // Optional compat: upgrades added by Evolved Mekanism (solar/lunar need its generators addon)
        if (classExists("fr.iglee42.evolvedmekanism.registries.EMUpgrades")) {
            Object radioactive = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "RADIOACTIVE_UPGRADE");
            Object solar = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "SOLAR_UPGRADE");
            Object lunar = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "LUNAR_UPGRADE");

            // Stays false unless the addon's compat value reports loaded, so any reflective
            // failure counts as the generators addon being absent.
            boolean generatorsLoaded = false;
            try {
                // The one-argument forName initializes the class, unlike the helpers above.
                Class<?> compat = Class.forName("fr.iglee42.evolvedmekanism.utils.ModsCompats");
                Object enumVal = compat.getField("MEKANISMGENERATORS").get(null);
                generatorsLoaded = (Boolean) enumVal.getClass().getMethod("isLoaded").invoke(enumVal);
            } catch (Throwable ignored) {}

            // When a constant lookup returned null, equals(null) is false and the branch is
            // skipped.
            if (upgrade.equals(radioactive)) {
                Object itemLike = getStaticField("fr.iglee42.evolvedmekanism.registries.EMItems", "RADIOACTIVE_UPGRADE");
                return Holder.direct(getItemFromItemLike(itemLike));
            }

            if (upgrade.equals(solar)) {
                if (generatorsLoaded) {
                    Object itemLike = getStaticField("fr.iglee42.emgenerators.registries.EMGenItems", "SOLAR_UPGRADE");
                    return Holder.direct(getItemFromItemLike(itemLike));
                }
                // Solar without the generators addon maps to air instead of reaching the base
                // lookup.
                return Holder.direct(Items.AIR);
            }

            if (upgrade.equals(lunar)) {
                if (generatorsLoaded) {
                    Object itemLike = getStaticField("fr.iglee42.emgenerators.registries.EMGenItems", "LUNAR_UPGRADE");
                    return Holder.direct(getItemFromItemLike(itemLike));
                }
                return Holder.direct(Items.AIR);
            }
        }

        try {
            // This resolves to the getStack below, so the base case shares its field-name lookup;
            // an empty result becomes air.
            ItemStack stack = UpgradeUtils.getStack(upgrade, 1);
            return Holder.direct(stack.isEmpty() ? Items.AIR : stack.getItem());
        } catch (Throwable ignored) {
            return Holder.direct(Items.AIR);
        }
    }

    @Overwrite
    public static ItemStack getStack(Upgrade upgrade, int count) {
        // Unlike getItem, the air result here keeps the requested count.
        if (upgrade == null) return new ItemStack(Items.AIR, count);
        String name = upgrade.toString();

        // Optional compat: upgrades added by Mekanism Extras, looked up reflectively
        if (classExists("com.jerry.mekanism_extras.common.registry.ExtraItem")) {
            Object extraItem = switch (name) {
                case "STACK" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "STACK");
                case "IONIC_MEMBRANE" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "IONIC_MEMBRANE");
                case "CREATIVE" -> getStaticField("com.jerry.mekanism_extras.common.registry.ExtraItem", "CREATIVE");
                default -> null;
            };
            // Here the addon object builds the stack itself, so count is passed straight through.
            if (extraItem != null) return callItemStack(extraItem, count);
        }

        // Optional compat: upgrades added by Evolved Mekanism (solar/lunar need its generators addon)
        if (classExists("fr.iglee42.evolvedmekanism.registries.EMUpgrades")) {
            Object radioactive = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "RADIOACTIVE_UPGRADE");
            Object solar = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "SOLAR_UPGRADE");
            Object lunar = getStaticField("fr.iglee42.evolvedmekanism.registries.EMUpgrades", "LUNAR_UPGRADE");

            boolean generatorsLoaded = false;
            try {
                Class<?> compat = Class.forName("fr.iglee42.evolvedmekanism.utils.ModsCompats");
                Object enumVal = compat.getField("MEKANISMGENERATORS").get(null);
                generatorsLoaded = (Boolean) enumVal.getClass().getMethod("isLoaded").invoke(enumVal);
            } catch (Throwable ignored) {}

            if (upgrade.equals(radioactive)) {
                Object itemLike = getStaticField("fr.iglee42.evolvedmekanism.registries.EMItems", "RADIOACTIVE_UPGRADE");
                return new ItemStack(getItemFromItemLike(itemLike), count);
            }

            if (upgrade.equals(solar)) {
                if (generatorsLoaded) {
                    Object itemLike = getStaticField("fr.iglee42.emgenerators.registries.EMGenItems", "SOLAR_UPGRADE");
                    return new ItemStack(getItemFromItemLike(itemLike), count);
                }
                // Returns EMPTY rather than an air stack carrying count.
                return ItemStack.EMPTY;
            }

            if (upgrade.equals(lunar)) {
                if (generatorsLoaded) {
                    Object itemLike = getStaticField("fr.iglee42.emgenerators.registries.EMGenItems", "LUNAR_UPGRADE");
                    return new ItemStack(getItemFromItemLike(itemLike), count);
                }
                return ItemStack.EMPTY;
            }
        }

        try {
            // UpgradeUtils.getStack is this method now, so Mekanism's own item is read from MekanismItems.
            ItemStack stack = callItemStack(getStaticField("mekanism.common.registries.MekanismItems", name + "_UPGRADE"), count);
            return stack.isEmpty() ? new ItemStack(Items.AIR, count) : stack;
        } catch (Throwable ignored) {
            return new ItemStack(Items.AIR, count);
        }
    }
}
