// Stand-in for Mekanism's MekanismItems, its upgrade items only.
package mekanism.common.registries;

import mekanism.common.registration.impl.ItemRegistryObject;

/**
 * Each entry holds a plain Item, not Mekanism's upgrade item, so no upgrade type is attached.
 */
public class MekanismItems {
    public static final ItemRegistryObject SPEED_UPGRADE = new ItemRegistryObject("mekanism:upgrade_speed");
    public static final ItemRegistryObject ENERGY_UPGRADE = new ItemRegistryObject("mekanism:upgrade_energy");
    public static final ItemRegistryObject FILTER_UPGRADE = new ItemRegistryObject("mekanism:upgrade_filter");
    public static final ItemRegistryObject MUFFLING_UPGRADE = new ItemRegistryObject("mekanism:upgrade_muffling");
    public static final ItemRegistryObject CHEMICAL_UPGRADE = new ItemRegistryObject("mekanism:upgrade_chemical");
    public static final ItemRegistryObject ANCHOR_UPGRADE = new ItemRegistryObject("mekanism:upgrade_anchor");
    public static final ItemRegistryObject STONE_GENERATOR_UPGRADE = new ItemRegistryObject("mekanism:upgrade_stone_generator");
}
