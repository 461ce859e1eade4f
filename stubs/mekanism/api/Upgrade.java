// Stand-in for Mekanism's Upgrade, with the addons' enum extension constants.
package mekanism.api;

public enum Upgrade {
    SPEED, ENERGY, FILTER, MUFFLING, CHEMICAL, ANCHOR, STONE_GENERATOR,
    STACK, IONIC_MEMBRANE, CREATIVE, RADIOACTIVE, SOLAR, LUNAR
}
