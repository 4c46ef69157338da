/*
 * A singleton FieldEncoder that builds, at class load, four nested MessageType links, with the
 * three inner levels tagged 2, 3 and 4. Calling encode always throws whatever Helpers.failure
 * produces for the value.
 */
package camerax.support;

import encoding.FieldEncoder;
import shared.Helpers;

public final class TypeChainSpec4b implements FieldEncoder {
	public static final TypeChainSpec4b INSTANCE = new TypeChainSpec4b();

	static {
        Helpers.build(Helpers.link(MessageType.class,
					Helpers.withTag(Helpers.link(MessageType.class,
								Helpers.withTag(Helpers.link(MessageType.class,
											Helpers.withTag(Helpers.link(MessageType.class, new ClassChainLink(1)), 2)), 3)), 4)));
    }

	@Override
	public void encode(Object value, Object context) {
		throw Helpers.failure(value);
	}
}
