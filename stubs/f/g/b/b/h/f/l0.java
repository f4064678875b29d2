// Stand-in for a Google Mobile Ads SDK internal (f.g.b.b.h.f.l0): a kind of list, named in index errors.
package f.g.b.b.h.f;

public enum l0 {
    a, b
}
