/*
 * Fixed buffer of 256 object slots filled in order by add.
 */
package app.core;

public class ObjectBuffer {
    public int size = 0;
    public final Object items;

    public ObjectBuffer() {
        this.items = new Object[256];
    }

    public final void add(Object obj) {
        int i = this.size;
        Object[] objArr = (Object[]) this.items;
        // Once all 256 slots are used, further adds are dropped without error and size stays at
        // 256.
        if (i < objArr.length) {
            objArr[i] = obj;
            this.size = i + 1;
        }
    }

    public ObjectBuffer(int i) {
        this.items = new Object[256];
    }
}
