package matcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Слот маски ввода текста. Может содержать символ, быть зафиксированным
 * и ссылаться на соседние слоты маски.
 */
public final class Slot implements Serializable, Parcelable
{
    /**
     * Без флагов.
     */
    public static final int FLAG_NONE = 0;

    /**
     * Слот со значением, которое считается зафиксированным.
     */
    public static final int FLAG_FIXED = 1 << 1;

    /**
     * Зафиксированный слот принимает совпадающий символ, переданный из предыдущего слота.
     */
    public static final int FLAG_LITERAL = 1;

    /**
     * При удалении символа слот возвращает смещение 1.
     */
    public static final int FLAG_TERMINATOR = 1 << 2;

    /**
     * После записи символа индекс не сдвигается.
     */
    public static final int FLAG_KEEP_INDEX = 1 << 3;

    /**
     * Тэги слота.
     */
    public final HashSet<Integer> tags = new HashSet<>();

    /**
     * Флаги слота.
     */
    public int flags = 0;

    /**
     * Предыдущий слот.
     */
    public transient Slot previous;

    /**
     * Следующий слот.
     */
    public transient Slot next;

    /**
     * Принимаемые символы.
     */
    public final MatcherSet matchers;

    /**
     * Символ. Содержит символ, если определён.
     */
    public Character value;

    /**
     * Содержит ли этот или один из следующих слотов незафиксированное значение?
     *
     * @return <code>true</code>, если содержит.
     */
    public final boolean isEditable()
    {
        // Значение текущего слота или одного из следующих.
        return (value != null && !isFixed()) || (next != null && next.isEditable());
    }

    /**
     * Имеет ли флаг.
     *
     * @param flag Значение для проверки.
     * @return <code>true</code>, если имеет.
     */
    public final boolean hasFlag(final int flag)
    {
        // Every bit of flag must be set. So hasFlag(FLAG_FIXED | FLAG_LITERAL) is true only when
        // both are set, and hasFlag(FLAG_NONE) is always true.
        return (flags & flag) == flag;
    }

    /**
     * Зафиксирован ли слот?
     *
     * @return <code>true</code>, если слот содержит значение и имеет флаг {@link #FLAG_FIXED}.
     */
    public final boolean isFixed()
    {
        // A FLAG_FIXED slot with a null value counts as not fixed here, though insert() checks the
        // flag directly.
        return value != null && hasFlag(FLAG_FIXED);
    }

    /**
     * From {@link Parcelable}.
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Найти индекс после цепочки зафиксированных слотов, начиная с текущего.
     *
     * @param index Начальный индекс поиска.
     * @return <code>-1</code>, если текущий слот не зафиксирован.
     */
    public final int findFreeIndex(final int index)
    {
        // Example: with fixed, fixed, free slots starting at index 3, this returns 5, the index of
        // the free slot.
        if (isFixed() && (next == null || !next.isFixed()))
        {
            // Последний зафиксированный слот в цепочке.
            return index + 1;
        }
        else if (isFixed() && next.isFixed())
        {
            // Переходим к следующему слоту.
            return next.findFreeIndex(index + 1);
        }
        return -1;
    }

    /**
     * From {@link Object}.
     */
    @Override
    public final boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        final Slot slot = (Slot) obj;

        // previous and next are left out, so slots compare by content. Comparing both links would
        // bounce between neighbours without end.
        return flags == slot.flags &&
                (value != null ? value.equals(slot.value) : slot.value == null) &&
                (tags != null ? tags.equals(slot.tags) : slot.tags == null) &&
                (matchers != null ? matchers.equals(slot.matchers) : slot.matchers == null);
    }

    /**
     * Забирает символ из указанного слота (зафиксированные слоты пропускаются)
     * для текущего. Выполняется при стирании.
     *
     * @param that Следующий слот.
     * @return Проходящий через него символ или <code>null</code>.
     */
    public final Character acceptChar(final Slot that)
    {
        // Walks forward past fixed slots, so recursion depth grows with the length of a fixed run.
        if (that == null)
        {
            return null;
        }
        if (!that.isFixed())
        {
            // Символ принимается, только если подходит
            // матчерам текущего слота.
            final Character character = that.value;
            // A rejected char stays in its source slot and null is returned. A null source value
            // skips this check, and the source is still refreshed.
            if (character != null && matchers != null && !matchers.matches(character))
            {
                return null;
            }

            // Слот-источник подтягивает значение из следующих.
            that.refresh();

            // The source was refreshed first, so one deletion shifts the whole free tail one slot
            // back before this char is returned.
            return character;
        }
        else if (that.next != null)
        {
            // Зафиксированный слот пропускается.
            return acceptChar(that.next);
        }

        return null;
    }

    /**
     * Обновляет текущий слот с помощью следующего.
     */
    public final void refresh()
    {
        // Pulling cascades through acceptChar's refresh of its source, so every later free value
        // moves back one slot.
        if (!isFixed())
        {
            value = acceptChar(next);
        }
        else if (previous != null)
        {
            // A fixed slot cannot take a value, so the pull is handed back to the previous slot.
            previous.refresh();
        }
    }

    /**
     * From {@link Object}.
     */
    @Override
    public final int hashCode()
    {
        // Uses the same fields as equals, so equal slots hash equally. The links are left out for
        // the same reason.
        int result = flags;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (matchers != null ? matchers.hashCode() : 0);
        return result;
    }

    /**
     * Вставка символа в текущий слот.
     *
     * @param index  Текущий индекс.
     * @param pushed Вставляемое значение; <code>null</code> при удалении.
     * @param next   <code>true</code>, если символ передан из предыдущего слота.
     * @return Новый индекс.
     */
    public final int insert(int index, final Character pushed, final boolean next)
    {

        // Удаление: значения подтягиваются из следующих слотов.
        if (pushed == null)
        {
            // On deletion this returns an offset, not an index: 1 for a FLAG_TERMINATOR slot,
            // otherwise 0.
            refresh();
            return hasFlag(FLAG_TERMINATOR) ? 1 : 0;
        }

        // Зафиксированный слот без FLAG_LITERAL пропускает символ, переданный из предыдущего:
        final boolean shrink = next && hasFlag(FLAG_FIXED) && !hasFlag(FLAG_LITERAL);

        // Символ записывается в текущий слот:
        boolean noShift = false;

        // Символ совпадает с зафиксированным значением.
        if (isFixed() && !shrink && this.value.equals(pushed))
        {
            // Typing the same char as a fixed value steps over it. FLAG_KEEP_INDEX keeps the
            // cursor in place.
            if (hasFlag(FLAG_KEEP_INDEX))
            {
                return index;
            }
            return index + 1;
        }
        else if (hasFlag(FLAG_FIXED) || shrink)
        {
            // Передать символ в следующий слот.
            index = this.next != null ? this.next.insert(index + 1, pushed, true) : 0;
        }
        else
        {
            // Free slot: pushed is written below, after the old value has been shifted on.
            noShift = true;
        }

        // Текущее значение незафиксированного слота
        // сдвигается в следующий слот:
        if (value != null)
        {
            // Only a slot with neither FLAG_LITERAL nor FLAG_FIXED shifts its old value. The index
            // passed is 0 because the result is ignored.
            if ((flags & (FLAG_LITERAL | FLAG_FIXED)) == 0 && this.next != null)
            {
                this.next.insert(0, value, true);
            }
        }

        // For a fixed or shrinking slot, the index comes from the next slot, or is 0 when there is
        // none.
        if (noShift)
        {
            value = pushed;
            return hasFlag(FLAG_KEEP_INDEX) ? index : index + 1;
        }
        return index;
    }

    /**
     * Добавляет тэги в слот.
     *
     * @param tags Тэги, которые должны быть добавлены.
     */
    public final void withTags(final Integer... tags)
    {
        // Null tags are skipped, and duplicates collapse because tags is a set.
        for (Integer i : tags)
        {
            if (i != null)
            {
                this.tags.add(i);
            }
        }
    }

    public Slot(final int flags, final Character value, final MatcherSet matchers)
    {
        this.flags = flags;
        this.value = value;
        // This constructor never leaves matchers null. A null argument becomes an empty set, which
        // matches no char.
        this.matchers = matchers != null ? matchers : new MatcherSet();
    }

    public Slot(final Slot that)
    {
        // Shares that's matcher set instead of copying it, and leaves previous and next null.
        this(that.flags, that.value, that.matchers);

        // Теги...
        this.tags.addAll(that.tags);
    }

    public Slot(final Parcel in)
    {
        // Reads must mirror writeToParcel exactly: flags, value, matchers, the placeholder, the
        // tag count, then the tags.
        flags = in.readInt();
        value = (Character) in.readSerializable();
        matchers = (MatcherSet) in.readSerializable();
        // The placeholder is always written as null. Anything else means the stream is out of
        // step.
        if (in.readSerializable() != null)
        {
            throw new ClassCastException();
        }

        // Тэги...
        final int size = in.readInt();
        // A count of zero leaves tags empty.
        for (int index = 0; index < size; index++)
        {
            tags.add(in.readInt());
        }
    }

    @Override
    public String toString()
    {
        // Shows only value. Flags, tags and links are omitted.
        return "Slot{" +
                "value=" + value +
                '}';
    }

    public static final Creator<Slot> CREATOR = new Creator<Slot>()
    {
        @Override
        public Slot createFromParcel(final Parcel in)
        {
            return new Slot(in);
        }

        @Override
        public Slot[] newArray(final int size)
        {
            return new Slot[size];
        }
    };

    @Override
    public final void writeToParcel(final Parcel dest, final int flags)
    {
        // This field order is the format read by Slot(Parcel), so the two must change together.
        // previous and next are not written, so an unparcelled slot comes back unlinked.
        dest.writeInt(this.flags);
        dest.writeSerializable(value);
        dest.writeSerializable(matchers);
        dest.writeSerializable(null); // Всегда пусто.

        // Тэги...
        dest.writeInt(tags.size());
        for (Integer tag : tags)
        {
            dest.writeInt(tag);
        }
    }
}
