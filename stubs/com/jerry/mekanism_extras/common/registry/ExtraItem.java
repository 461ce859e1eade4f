// Stand-in for Mekanism Extras' ExtraItem, its upgrade items only.
package com.jerry.mekanism_extras.common.registry;

import mekanism.common.registration.impl.ItemRegistryObject;

/**
 * Items are made on class load here, never registered.
 */
public class ExtraItem {
    public static final ItemRegistryObject STACK = new ItemRegistryObject("mekanism_extras:upgrade_stack");
    public static final ItemRegistryObject IONIC_MEMBRANE = new ItemRegistryObject("mekanism_extras:upgrade_ionic_membrane");
    public static final ItemRegistryObject CREATIVE = new ItemRegistryObject("mekanism_extras:upgrade_creative");
}
