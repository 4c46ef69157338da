package f3;

/**
 * The answer to a method call: a success, b error, c not implemented.
 */
public interface i_2 {

    void a(Object result);

    void b(String code, String message, Object details);

    void c();
}
