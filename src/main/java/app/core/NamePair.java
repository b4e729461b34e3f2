/*
 * Mutable holder of a title and subtitle, both null until assigned.
 */
package app.core;

class NamePair {
    public NamePair() {
    }

    public String title;
    public String subtitle;
}
