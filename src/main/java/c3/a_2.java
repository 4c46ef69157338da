package c3;

import A.Q0_2;

/**
 * A plug-in of the engine: g when it is added to the engine, h when the engine lets it go.
 */
public interface a_2 {

    void g(Q0_2 binding);

    void h(Q0_2 binding);
}
