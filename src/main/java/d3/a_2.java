package d3;

import l.y1_2;

/**
 * A plug-in that works with the engine's activity: b on attach, c on reattach, e and i on detach.
 */
public interface a_2 {

    void b(y1_2 binding);

    void e();

    void i();

    void c(y1_2 binding);
}
