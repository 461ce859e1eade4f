// Stand-in for the Evolved Mekanism generators addon's EMGenItems, its upgrade items only.
package fr.iglee42.emgenerators.registries;

import mekanism.common.registration.impl.ItemRegistryObject;

public class EMGenItems {
    public static final ItemRegistryObject SOLAR_UPGRADE = new ItemRegistryObject("emgenerators:upgrade_solar");
    public static final ItemRegistryObject LUNAR_UPGRADE = new ItemRegistryObject("emgenerators:upgrade_lunar");
}
