import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

/**
 * Places each component at a rectangle given in dialog units. One horizontal unit is a quarter of
 * the parent font's average character width and one vertical unit an eighth of its height, so the
 * font the parent has when the layout is created sets the scale.
 */
public class DialogLayout implements LayoutManager
{
    Container m_Parent;
    // Component -> Rectangle in pixels, relative to the parent's insets
    Hashtable m_Shapes = new Hashtable();
    int m_iCharWidth;
    int m_iCharHeight;
    Dimension m_DialogSize;

    public DialogLayout(Container parent, int width, int height)
    {
        m_Parent = parent;
        FontMetrics fm = parent.getFontMetrics(parent.getFont());
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        m_iCharWidth = (fm.stringWidth(letters) + letters.length() / 2) / letters.length();
        m_iCharHeight = fm.getHeight();
        m_DialogSize = new Dimension(unitsToX(width), unitsToY(height));
    }

    int unitsToX(int x)
    {
        return (x * m_iCharWidth) / 4;
    }

    int unitsToY(int y)
    {
        return (y * m_iCharHeight) / 8;
    }

    // Records the rectangle and places the component there at once
    public void setShape(Component c, int x, int y, int width, int height)
    {
        m_Shapes.put(c, new Rectangle(unitsToX(x), unitsToY(y), unitsToX(width), unitsToY(height)));
        place(c, m_Parent.insets());
    }

    void place(Component c, Insets insets)
    {
        Rectangle r = (Rectangle)m_Shapes.get(c);
        if (r != null)
            c.reshape(insets.left + r.x, insets.top + r.y, r.width, r.height);
    }

    // The template size in pixels, without the parent's insets
    public Dimension getDialogSize()
    {
        return new Dimension(m_DialogSize.width, m_DialogSize.height);
    }

    public void addLayoutComponent(String name, Component c)
    {
    }

    public void removeLayoutComponent(Component c)
    {
        m_Shapes.remove(c);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets insets = parent.insets();
        return new Dimension(insets.left + m_DialogSize.width + insets.right,
                             insets.top + m_DialogSize.height + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.insets();
        for (int i = 0; i < parent.countComponents(); i++)
            place(parent.getComponent(i), insets);
    }
}
