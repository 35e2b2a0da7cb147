/*
 * Builds and places the five controls of the refresh-interval dialog inside a parent container.
 * InitParent sets a 10-point font, a DialogLayout sized 232 by 61, and the parent's size, doing
 * this only once. CreateControls and setControlFont both run InitParent first if needed and then
 * call CreateControl for ids 1 to 5. A control is created only while its field is null, so later
 * calls only apply the font.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

public class RefreshDlg
{
    Container   m_Parent;
    /**
     * Set once InitParent succeeds; it stops the parent from being laid out and resized a second
     * time.
     */
    boolean     m_fInitialized = false;
    DialogLayout   m_Layout;

    public final int m_iNumControls = 5;

    TextField RefreshInterval;
    Button IDOK;
    Button IDCANCEL;
    Label IDC_STATIC;
    Label IDC_STATIC1;

    public RefreshDlg( Container parent )
    {
	m_Parent = parent;
    }

    public boolean InitParent()
    {
	Insets insets;

	if ((m_fInitialized) || (m_Parent == null))
	    return false;
	if (!( m_Parent instanceof Container ))
	    return false;

	Font f = m_Parent.getFont();
	if (f != null)
	{
	    Font fNew = new Font( f.getName(), f.getStyle(), 10 );	//Int = fontsize
	    m_Parent.setFont( fNew );
	}

	m_Layout = new DialogLayout( m_Parent, 232, 61 );	//Dimension = dialog size
	m_Parent.setLayout( m_Layout );
	// addNotify creates the peer before the insets are read, so the resize below can add the real
	// border sizes to the layout's size.
	m_Parent.addNotify();

	Dimension size = m_Layout.getDialogSize(); 

	insets = m_Parent.insets();
	m_Parent.resize( insets.left + size.width + insets.right, insets.top + size.height + insets.bottom );
	m_fInitialized = true;
	return true;
    }

    public boolean CreateControls()
    {
	return( CreateControls( null ) );
    }

    public boolean CreateControls( Font font )
    {
	if ( !m_fInitialized )
	    InitParent();

	if (!m_fInitialized)
	    return false;

	for ( int id = 1; id <= m_iNumControls; id++ )
	{
	    CreateControl( id, font );
	}
	return true;
    }

    /**
     * Returns false for an id outside 1 to 5. A null font leaves the control's font alone, so
     * CreateControls() with no font keeps whatever the parent passes down.
     */
    public boolean CreateControl( int id, Font font )
    {
	switch ( id )
	{
	case 1:	//Text edit box
	    if ( RefreshInterval == null )
	    {
		RefreshInterval = new TextField( "" );
		m_Parent.add( RefreshInterval );
		m_Layout.setShape( RefreshInterval, 137, 9, 43, 12 );
	    }
	    if (font != null)
		RefreshInterval.setFont( font );
	    return true;
	case 2:	//Default button
	    if ( IDOK == null )
	    {
		IDOK = new Button( "OK" );
		m_Parent.add( IDOK );
		m_Layout.setShape( IDOK, 6, 40, 50, 14 );
	    }
	    if (font != null)
		IDOK.setFont( font );
	    return true;
	case 3:	//Cancel button
	    if ( IDCANCEL == null )
	    {
		IDCANCEL = new Button( "Cancel" );
		m_Parent.add( IDCANCEL );
		m_Layout.setShape( IDCANCEL, 174, 40, 50, 14 );
	    }
	    if (font != null)
		IDCANCEL.setFont( font );
	    return true;
	case 4:	//Message string
	    if ( IDC_STATIC == null )
	    {
		IDC_STATIC = new Label( "Refresh screen information every", Label.RIGHT);
		m_Parent.add( IDC_STATIC );
		m_Layout.setShape( IDC_STATIC, 0, 11, 133, 8 );
	    }
	    if (font != null)
		IDC_STATIC.setFont( font );
	    return true;
	case 5:	//Message string
	    if ( IDC_STATIC1 == null )
	    {
		IDC_STATIC1 = new Label( "seconds", Label.LEFT);
		m_Parent.add( IDC_STATIC1 );
		m_Layout.setShape( IDC_STATIC1, 183, 11, 49, 8 );
	    }
	    if (font != null)
		IDC_STATIC1.setFont( font );
	    return true;
	}
	return false;
    }

    public boolean setControlFont( Font font )
    {
	if (!m_fInitialized)
	    InitParent();

	if (!m_fInitialized)
	    return false;

	for( int id = 1; id <= m_iNumControls; id++ )
	    CreateControl( id, font );

	return true;
    }

}
