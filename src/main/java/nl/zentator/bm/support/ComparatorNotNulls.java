package nl.zentator.bm.support;

import java.util.Comparator;

/**
 * A comparator that puts nulls first and leaves the comparison of two non-null objects to compareNotNulls.
 */
public abstract class ComparatorNotNulls<T> implements Comparator<T>
	{
	@Override
	public int compare(final T o1, final T o2)
		{
		if (o1 == null)
			{
			return o2 == null ? 0 : -1;
			}
		if (o2 == null)
			{
			return 1;
			}
		return compareNotNulls(o1, o2);
		}

	public abstract int compareNotNulls(T o1, T o2);
	}
