package app.core;

import android.content.Context;
import android.view.View;

/**
 * Wiersz z wyborem jednej z dwóch opcji; stuknięcie przełącza między nimi.
 */
public final class ChoiceClickHandler extends AdjustmentRow {
    public final int firstIndex;
    public final int secondIndex;

    public ChoiceClickHandler(Context host, ChoiceSetting item) {
        super(host, item);
        ChoiceEntry[] options = item.entries;
        this.firstIndex = options.length > 0 ? 0 : -1;
        this.secondIndex = options.length > 1 ? 1 : -1;
    }

    @Override
    public BaseList getItem() {
        return (ChoiceSetting) super.item;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    // Zwraca 2, gdy wybrana jest druga opcja, w przeciwnym razie 1.
    @Override
    public int getCheckState() {
        ChoiceSetting item = (ChoiceSetting) super.item;
        ChoiceEntry[] options = item.entries;
        boolean isSecondSelected =
                secondIndex >= 0 && secondIndex < options.length && ((String) item.value).equals(options[secondIndex].value);
        return isSecondSelected ? 2 : 1;
    }

    /**
     * Gdy istnieją obie opcje, stuknięcie przełącza na drugą opcję — a jeśli
     * wybrana jest już druga, stuknięcie wraca do pierwszej.
     */
    @Override
    public void onClick(View view) {
        ChoiceSetting item = (ChoiceSetting) super.item;
        ChoiceEntry[] options = item.entries;

        boolean isSecondSelected =
                secondIndex >= 0 && secondIndex < options.length && ((String) item.value).equals(options[secondIndex].value);
        boolean selectSecond = !isSecondSelected;

        ChoiceEntry target;
        if (secondIndex == -1 || firstIndex == -1) {
            // Brak jednej z opcji: wybierz opcję odpowiadającą bieżącej wartości.
            String selectedValue = (String) item.value;
            int match = -1;
            for (int i = 0; i < options.length; i++) {
                if (selectedValue.equals(options[i].value)) {
                    match = i;
                    break;
                }
            }
            target = match >= 0 ? options[match] : null;
        } else {
            int idx = selectSecond ? secondIndex : firstIndex;
            target = options[idx];
        }

        item.setValue(target.value);
    }
}
