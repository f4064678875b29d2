// Stand-in for the reactive library's consumer interface: receives one value.
package g.a.f;

public interface b_2 {
    void a(Object o);
}
