/*
 * A singleton FieldEncoder whose static initializer builds a four-level MessageType chain ending
 * in ClassChainLink(1). The inner levels are tagged 2, 3 and 4 from the innermost outward. Its
 * encode never returns normally.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec4a implements FieldEncoder {
	public static final TypeChainSpec4a INSTANCE = new TypeChainSpec4a();

	static {
        Helpers.build(Helpers.link(MessageType.class, Helpers.withTag(Helpers.link(MessageType.class, Helpers.withTag(Helpers.link(MessageType.class, Helpers.withTag(Helpers.link(MessageType.class, new ClassChainLink(1)), 2)), 3)), 4)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
