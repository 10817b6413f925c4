/*
 * Bundles a leg index, a segment index and an item index into one mutable position.
 */
package valnevik.com.avia.model.search;

public class MatrixPathStruct
{
	public MatrixPathStruct(int legIndex, int segmentIndex, int itemIndex)
	{
		this.legIndex = legIndex;
		this.segmentIndex = segmentIndex;
		this.itemIndex = itemIndex;
	}

	public int legIndex;
	public int segmentIndex;
	public int itemIndex;

}
