// Stand-in for Forge's ForgeConfigSpec: typed settings under dotted TOML paths, checked and corrected by
// night-config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
	static {
		// the file keeps the settings in the order they are defined
		Config.setInsertionOrderPreserved(true);
	}

	private final ConfigSpec spec = new ConfigSpec();
	private final Map<List<String>, String> comments = new LinkedHashMap<>();
	private CommentedConfig config;

	public boolean isLoaded() {
		return config != null;
	}

	/** Backs the spec with the loaded file; a missing, mistyped or out-of-range value is set to its default and the file saved. */
	public void setConfig(CommentedFileConfig file) {
		if (!spec.isCorrect(file)) {
			spec.correct(file);
			comments.forEach(file::setComment);
			file.save();
		}
		config = file;
	}

	public static class Builder {
		private final ForgeConfigSpec target = new ForgeConfigSpec();
		private final List<String> path = new ArrayList<>();
		private final List<String> comment = new ArrayList<>();

		/** A comment line for the next define or push. */
		public Builder comment(String line) {
			comment.add(line);
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			takeComment(List.copyOf(path));
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			List<String> key = key(name);
			target.spec.defineInRange(key, defaultValue, min, max);
			return new IntValue(target, key);
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			List<String> key = key(name);
			target.spec.defineInRange(key, defaultValue, min, max);
			return new DoubleValue(target, key);
		}

		public BooleanValue define(String name, boolean defaultValue) {
			List<String> key = key(name);
			target.spec.define(key, defaultValue, value -> value instanceof Boolean);
			return new BooleanValue(target, key);
		}

		/** Runs fn on this builder, then builds the spec. */
		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> fn) {
			return Pair.of(fn.apply(this), target);
		}

		private List<String> key(String name) {
			List<String> key = new ArrayList<>(path);
			key.add(name);
			takeComment(key);
			return key;
		}

		private void takeComment(List<String> key) {
			if (!comment.isEmpty())
				target.comments.put(key, String.join("\n", comment));
			comment.clear();
		}
	}

	/** A setting's value in the loaded file. */
	public static class ConfigValue<T> {
		private final ForgeConfigSpec spec;
		private final List<String> path;

		ConfigValue(ForgeConfigSpec spec, List<String> path) {
			this.spec = spec;
			this.path = path;
		}

		public T get() {
			if (!spec.isLoaded())
				throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return spec.config.get(path);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(ForgeConfigSpec spec, List<String> path) {
			super(spec, path);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(ForgeConfigSpec spec, List<String> path) {
			super(spec, path);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(ForgeConfigSpec spec, List<String> path) {
			super(spec, path);
		}
	}
}
