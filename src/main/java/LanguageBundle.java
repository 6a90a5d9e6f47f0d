/*
 * Loads 123 strings from a UTF-encoded language resource into a static table and serves them by
 * index. load chooses a resource from languageId and reads exactly 123 strings with readUTF; on
 * any failure it fills every slot with an error marker instead. The table and the language id are
 * static, so one load affects every instance and every caller of getString.
 */
import java.io.DataInputStream;
import java.io.InputStream;

public final class LanguageBundle {
    private static String[] strings = new String[123];
    private static int languageId = 1;

    public final void load(int id) {
        // languageId ends at 1 here, so the switch takes its default branch.
        languageId = 0;
        languageId = 1;
        InputStream stream = null;
        try {
            switch (languageId) {
                case 0:
                    stream = getClass().getResourceAsStream("/contentTankRaid/de.lang");
                    break;
                default:
                    stream = getClass().getResourceAsStream("/contentTankRaid/gb.lang");
                    break;
                case 2:
                    stream = getClass().getResourceAsStream("/contentTankRaid/fr.lang");
                    break;
                case 3:
                    stream = getClass().getResourceAsStream("/contentTankRaid/it.lang");
                    break;
                case 4:
                    stream = getClass().getResourceAsStream("/contentTankRaid/es.lang");
                    break;
                case 5:
                    stream = getClass().getResourceAsStream("/contentTankRaid/pt.lang");
                    break;
                case 6:
                    stream = getClass().getResourceAsStream("/contentTankRaid/pl.lang");
                    break;
                case 7:
                    stream = getClass().getResourceAsStream("/contentTankRaid/cz.lang");
                    break;
                case 8:
                    stream = getClass().getResourceAsStream("/contentTankRaid/ru.lang");
                    break;
            }
            // A missing resource leaves stream null; the first readUTF then throws, and the catch
            // below fills the table.
            DataInputStream input = new DataInputStream(stream);
            for (int j = 0; j < strings.length; j++) {
                strings[j] = input.readUTF();
            }
            input.close();
            return;
        } catch (Exception e) {
            for (int i = 0; i < strings.length; i++) {
                strings[i] = "<ERROR|LANG>";
            }
            return;
        }
    }

    /**
     * index must be in 0..122; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static String getString(int index) {
        return strings[index];
    }

    public static int getLanguageId() {
        return languageId;
    }
}
