/*
 * Pairs up the command-line arguments into input and output file mappings, then runs the jetifier
 * processor once over all of them with its default config.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: rewrites old android.support libraries to AndroidX with the served
 * jetifier-processor (which has no main class). usage: Jetify IN OUT [IN OUT ...]
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new HashSet<>();
        // Arguments are read two at a time, so an odd last argument is ignored, and fewer than two
        // arguments give an empty mapping set.
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(mappings, true, false);
    }
}
