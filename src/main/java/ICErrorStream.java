/*
 * Collects each written byte as one character, so stack traces can be captured as text.
 */
import java.io.OutputStream;

class ICErrorStream extends OutputStream
{
   public String output = new String();
   public void write(int b)
   {
      output = new StringBuffer(output).append((char)b).toString();
   }
}
