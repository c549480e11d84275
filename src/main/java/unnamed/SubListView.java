/*
 * Presents a window of another BaseList, offset elements in and length elements long, sharing its
 * backing array; indexes are checked against length, then shifted by offset.
 */
package unnamed;

import java.util.List;

public final class SubListView
  extends BaseList
{
  public final BaseList source;
  public final transient int offset;
  public final transient int length;
  
  public SubListView(BaseList baseList, int offset, int length) { source = baseList;
    this.offset = offset;
    this.length = length;
  }
  
  @Override
  public final Object[] getBackingArray()
  {
    return source.getBackingArray();
  }
  
  @Override
  public final int getStartIndex()
  {
    return source.getStartIndex() + offset;
  }
  
  @Override
  public final Object get(int index) {
    // With offset 3, get(2) checks 2 against length and then reads source element 5.
    IndexChecks.checkElementIndex(index, length);
    
    return source.get(index + offset);
  }
  
  @Override
  public final int getEndIndex()
  {
    return source.getStartIndex() + offset + length;
  }
  
  @Override
  public final BaseList subListRange(int fromIndex, int toIndex) {
    // Views do not stack: with offset 3 and length 4, subList(1, 3) becomes source.subList(4, 6).
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    BaseList supper = source;
    int i = offset;
    return (BaseList)supper.subList(fromIndex + i, toIndex + i);
  }
  
  @Override
  public final int size()
  {
    return length;
  }
  
  @Override
  public final List subList(int fromIndex, int toIndex) {
    return subListRange(fromIndex, toIndex);
  }
}
