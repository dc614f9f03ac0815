package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.*;

// Stand-in for Forge's ForgeConfigSpec: boolean values kept in a TOML file by night-config.
public class ForgeConfigSpec {
  private final Map<String, Object> defaults = new HashMap<>();
  private final Map<String, String> comments = new HashMap<>();
  private CommentedFileConfig file;

  // Adds each missing value with its default, then saves with the comments.
  public void load(Path path) {
    path.getParent().toFile().mkdirs();
    file = CommentedFileConfig.builder(path).sync().build();
    file.load();
    defaults.forEach(file::add);
    comments.forEach(file::setComment);
    file.save();
  }

  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    private String section = "", comment;

    public Builder comment(String comment) { this.comment = comment; return this; }

    public Builder push(String name) {
      spec.comments.put(name, comment);
      section = name + ".";
      return comment(null);
    }

    public BooleanValue define(String name, boolean defaultValue) {
      spec.comments.put(section + name, comment);
      spec.defaults.put(section + name, defaultValue);
      comment(null);
      return spec.new BooleanValue(section + name);
    }

    public Builder pop() { section = ""; return this; }

    public ForgeConfigSpec build() { return spec; }
  }

  public class BooleanValue {
    private final String key;

    BooleanValue(String key) { this.key = key; }

    // Reads the file anew, so that edits take effect.
    public Boolean get() {
      if (file == null) {
        throw new IllegalStateException("Cannot get config value before config is loaded");
      }
      file.load();
      return file.get(key);
    }
  }
}
