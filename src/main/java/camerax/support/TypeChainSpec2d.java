/*
 * A singleton FieldEncoder that builds a two-level MessageType chain, inner link tagged 2, when
 * the class loads. Calling encode never returns normally.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec2d implements FieldEncoder {
	public static final TypeChainSpec2d INSTANCE = new TypeChainSpec2d();

	static {
        Helpers.build(Helpers.link(MessageType.class,
					Helpers.withTag(Helpers.link(MessageType.class, new ClassChainLink(1)), 2)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
