/*
 * Keeps a widget's setting features in the order they were added, either as ready instances or as
 * classes. build copies the builder's list, so later adds don't reach a registry that is already
 * built. createFeatures returns the same stored instances on every call, and builds each class
 * fresh with its no-argument constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个小部件的设置项：实例或类，按加入的顺序
 */
public class FeatureRegistry {

    private final List<Object> entries;

    private FeatureRegistry(List<Object> entries) {
        this.entries = entries;
    }

    /** Added instances as they are; classes as a new instance each call. */
    public List<BaseFeature> createFeatures() {
        List<BaseFeature> features = new ArrayList<>();
        for (Object entry : entries) {
            try {
                features.add(entry instanceof Class ? (BaseFeature) ((Class<?>) entry).getDeclaredConstructor().newInstance() : (BaseFeature) entry);
            } catch (ReflectiveOperationException e) {
                // A class with no accessible no-argument constructor, or whose constructor throws,
                // surfaces here as an unchecked IllegalStateException. A class that isn't a
                // BaseFeature fails earlier, at the cast, with ClassCastException.
                throw new IllegalStateException(e);
            }
        }
        return features;
    }

    public static class Builder {
        private final List<Object> entries = new ArrayList<>();

        public Builder addFeature(BaseFeature feature) {
            entries.add(feature);
            return this;
        }

        public Builder addFeatureClass(Class<?> featureClass) {
            entries.add(featureClass);
            return this;
        }

        public FeatureRegistry build() {
            return new FeatureRegistry(new ArrayList<>(entries));
        }
    }
}
