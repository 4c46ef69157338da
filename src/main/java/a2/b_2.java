package a2;

/** Listens for a task's failure. */
public interface b_2 {

    void a(Exception exception);
}
