package shared;

import camerax.support.ClassChainLink;

public abstract class Helpers {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A link of the given type one level above inner. */
    public static Object link(Class type, Object inner) {
        ClassChainLink innerLink = (ClassChainLink) inner;
        ClassChainLink link = new ClassChainLink(innerLink.level + 1);
        link.type = type;
        link.inner = innerLink;
        return link;
    }

    public static Object withTag(Object link, int tag) {
        ((ClassChainLink) link).tag = tag;
        return link;
    }

    /** Checks the chain from its outermost link in: a tag must equal its link's level. */
    public static void build(Object chain) {
        for (ClassChainLink link = (ClassChainLink) chain; link != null; link = link.inner) {
            if (link.tag != 0 && link.tag != link.level) {
                throw new IllegalStateException(concat("Tag ", link.tag, " on a link of level ", link.level));
            }
        }
    }

    /** What an encoder that cannot encode throws. */
    public static RuntimeException failure(Object value) {
        return new UnsupportedOperationException(concat("Cannot encode ", value));
    }
}
