package g3;

import V2.D_2;

/**
 * Handles the calls of a method channel.
 */
public interface n_2 {

    void p(D_2 call, f3.i_2 result);
}
