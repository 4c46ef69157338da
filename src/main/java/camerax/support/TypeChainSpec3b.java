/*
 * A singleton FieldEncoder that builds, at class load, three nested MessageType links ending in
 * ClassChainLink(1), with tags 2 and 3 on the inner levels. Calling encode never returns normally.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec3b implements FieldEncoder {
	public static final TypeChainSpec3b INSTANCE = new TypeChainSpec3b();

	static {
        Helpers.build(Helpers.link(MessageType.class,
					Helpers.withTag(Helpers.link(MessageType.class,
								Helpers.withTag(Helpers.link(MessageType.class, new ClassChainLink(1)), 2)), 3)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
