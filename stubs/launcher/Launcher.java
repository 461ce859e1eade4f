// Stand-in for the mod loader: has the real Mixin apply the mod's configs, then calls UpgradeUtils.
package launcher;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mekanism.api.Upgrade;
import net.minecraft.core.Holder;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static Class<?> upgradeUtils;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey {
    }

    /**
     * Unlike a mod loader, which transforms classes as they load, this stub runs the Mixin
     * transformer on UpgradeUtils alone. It defines the result once in a child class loader and
     * caches it for later calls.
     */
    public static synchronized Class<?> load() throws Exception {
        if (upgradeUtils != null) return upgradeUtils;
        System.setProperty("mixin.service", Launcher.class.getName());
        MixinBootstrap.init();
        String toml = new String(LOADER.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes());
        // The config names are taken from the raw text of neoforge.mods.toml by pattern, not by a
        // TOML parser as a loader would.
        Matcher config = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        while (config.find()) Mixins.addConfiguration(config.group(1));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        String name = "mekanism.common.util.UpgradeUtils";
        IMixinTransformerFactory factory = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class);
        byte[] bytes = factory.createTransformer().transformClassBytes(name, name,
                LOADER.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes());
        upgradeUtils = new ClassLoader(LOADER) {
            final Class<?> defined = defineClass(name, bytes, 0, bytes.length);
        }.defined;
        return upgradeUtils;
    }

    public static String lookup(Upgrade upgrade, int count) throws Exception {
        Class<?> utils = load();
        return ((Holder<?>) utils.getMethod("getItem", Upgrade.class).invoke(null, upgrade)).value() + ", "
                + utils.getMethod("getStack", Upgrade.class, int.class).invoke(null, upgrade, count);
    }

    public static void main(String[] args) throws Exception {
        int count = Integer.parseInt(args[0]);
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            Upgrade upgrade = arg.equals("null") ? null : Upgrade.valueOf(arg);
            System.out.println(arg + ": " + lookup(upgrade, count));
        }
    }

    public String getName() {
        return "Launcher";
    }

    public boolean isValid() {
        return true;
    }

    public IClassProvider getClassProvider() {
        return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
        return LOADER.getResourceAsStream(name);
    }

    public URL[] getClassPath() {
        return new URL[0];
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, LOADER);
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, LOADER);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException {
        return getClassNode(name, true);
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
        return getClassNode(name, runTransformers, 0);
    }

    /**
     * runTransformers is ignored here, so the node is always the class file as stored on the
     * classpath, whereas a loader's service can run its transformers first.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    public <T> T getProperty(IPropertyKey key) {
        return (T) properties.get(key);
    }

    public void setProperty(IPropertyKey key, Object value) {
        properties.put(key, value);
    }

    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
