package app.core;

import android.view.View;

/**
 * Wiersz z wyborem jednej z dwóch opcji; stuknięcie przełącza między nimi.
 */
public final class ChoiceClickHandler extends AdjustmentRow {
    public final int firstIndex;
    public final int secondIndex;

    public ChoiceClickHandler(ActivityHost host, ChoiceItem item) {
        super(host, item);
        ChoiceOption[] options = item.options;
        this.firstIndex = options.length > 0 ? 0 : -1;
        this.secondIndex = options.length > 1 ? 1 : -1;
    }

    @Override
    public BaseList getItem() {
        return (ChoiceItem) super.item;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    // Zwraca 2, gdy wybrana jest druga opcja, w przeciwnym razie 1.
    @Override
    public int getCheckState() {
        ChoiceItem item = (ChoiceItem) super.item;
        ChoiceOption[] options = item.options;
        boolean isSecondSelected =
                secondIndex >= 0 && secondIndex < options.length && ((String) item.selectedValue).equals(options[secondIndex].value);
        return isSecondSelected ? 2 : 1;
    }

    /**
     * Gdy istnieją obie opcje, stuknięcie przełącza na drugą opcję — a jeśli
     * wybrana jest już druga, stuknięcie wraca do pierwszej.
     */
    @Override
    public void onClick(View view) {
        ChoiceItem item = (ChoiceItem) super.item;
        ChoiceOption[] options = item.options;

        boolean isSecondSelected =
                secondIndex >= 0 && secondIndex < options.length && ((String) item.selectedValue).equals(options[secondIndex].value);
        boolean selectSecond = !isSecondSelected;

        ChoiceOption target;
        if (secondIndex == -1 || firstIndex == -1) {
            // Brak jednej z opcji: wybierz opcję odpowiadającą bieżącej wartości.
            String selectedValue = (String) item.selectedValue;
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

        item.select(target.value);
    }
}
