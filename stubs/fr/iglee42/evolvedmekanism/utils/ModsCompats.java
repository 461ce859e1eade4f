// Stand-in for Evolved Mekanism's ModsCompats; the system property "mods" lists the loaded mods.
package fr.iglee42.evolvedmekanism.utils;

import java.util.Arrays;
import java.util.Locale;

public enum ModsCompats {
    MEKANISMGENERATORS;

    public boolean isLoaded() {
        return Arrays.asList(System.getProperty("mods", "").split(",")).contains(name().toLowerCase(Locale.ROOT));
    }
}
