// Stand-in for Evolved Mekanism's EMItems, its upgrade item only.
package fr.iglee42.evolvedmekanism.registries;

import mekanism.common.registration.impl.ItemRegistryObject;

public class EMItems {
    public static final ItemRegistryObject RADIOACTIVE_UPGRADE = new ItemRegistryObject("evolvedmekanism:upgrade_radioactive");
}
