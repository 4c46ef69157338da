package camerax.support;

/**
 * One link of a type chain: level 1 is the innermost, each outer link one level up. tag 0 means
 * untagged.
 */
public final class ClassChainLink {
    public final int level;
    public Class type;
    public ClassChainLink inner;
    public int tag;

    public ClassChainLink(int level) {
        this.level = level;
    }
}
