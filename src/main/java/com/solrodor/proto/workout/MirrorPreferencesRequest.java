/*
 * Holds nineteen optional values (fifteen booleans, one enum, two unsigned integers and one nested
 * Music message) as an immutable protobuf message, and converts them to and from the wire format.
 * The nested Builder collects values, and its build passes them with any collected unknown fields
 * to the full constructor. newBuilder goes the other way, so a copy, modify and build cycle keeps
 * unknown data. The private adapter does the codec work: encodedSize and encode walk the same tags
 * in ascending order and then append unknown bytes, while decode fills a Builder tag by tag.
 * equals, hashCode, toString and encoding all treat a null field as absent.
 */
package com.solrodor.proto.workout;

import com.solrodor.proto.Music;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MirrorPreferencesRequest extends Message<MirrorPreferencesRequest, MirrorPreferencesRequest.Builder> {
  /**
   * One shared codec, handed to every instance through the super call in the full constructor; its
   * LENGTH_DELIMITED encoding lets this message be written as a length-prefixed field inside
   * another message.
   */
  public static final ProtoAdapter<MirrorPreferencesRequest> ADAPTER = new ProtoAdapter_MirrorPreferencesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are reference values only: neither constructor nor build substitutes
   * them, so an unset field stays null and is left out when encoding. A reader who wants the
   * default must apply it, e.g. a null showExerciseTimer read through DEFAULT_SHOWEXERCISETIMER
   * gives false.
   */
  public static final Boolean DEFAULT_SHOWEXERCISETIMER = false;

  public static final Boolean DEFAULT_SHOWHEARTRATE = false;

  public static final Boolean DEFAULT_SHOWCAPTIONS = false;

  public static final Boolean DEFAULT_SHOWCALORIEBAR = false;

  /**
   * The enum default is the UNKNOWN constant, not null, but like the booleans it is never filled
   * in automatically.
   */
  public static final MirrorVideoSize DEFAULT_MIRRORVIDEOSIZE = MirrorVideoSize.MIRROR_VIDEO_SIZE_UNKNOWN;

  /**
   * Both volume defaults are 0, which encode does not treat as special: a volume set to 0 is still
   * written, and only null is skipped.
   */
  public static final Integer DEFAULT_VIDEOVOLUME = 0;

  public static final Integer DEFAULT_MUSICVOLUME = 0;

  public static final Boolean DEFAULT_CUSTOMEXERCISES = false;

  public static final Boolean DEFAULT_PLAYMUSIC = false;

  public static final Boolean DEFAULT_INSTRUCTORVOICE = false;

  public static final Boolean DEFAULT_MUSICSHUFFLE = false;

  public static final Boolean DEFAULT_ISCOMPETITIVE = false;

  public static final Boolean DEFAULT_SHOWCOMMUNITY = false;

  public static final Boolean DEFAULT_SHOWEXERCISENAMES = false;

  public static final Boolean DEFAULT_SHOWMUSIC = false;

  public static final Boolean DEFAULT_DISABLECAMERA = false;

  public static final Boolean DEFAULT_SHOWSUBTITLES = false;

  public static final Boolean DEFAULT_ENABLEFACEOFF = false;

  /**
   * Null means the tag was absent on the wire; such a field is skipped by encode and encodedSize,
   * adds 0 in hashCode and is omitted by toString. The tag numbers in these annotations are
   * hard-coded again in encodedSize, encode and decode, so a change must be made in all four
   * places.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean showExerciseTimer;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 2
  )
  public final Boolean showHeartRate;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 3
  )
  public final Boolean showCaptions;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 4
  )
  public final Boolean showCalorieBar;

  /**
   * Tag 5 never holds a value the decoder failed to recognise; such values stay null here and
   * survive as unknown varints (see decode).
   */
  @WireField(
      adapter = "com.solrodor.proto.workout.MirrorVideoSize#ADAPTER",
      tag = 5
  )
  public final MirrorVideoSize mirrorVideoSize;

  /**
   * Unsigned on the wire but held in a signed Integer, so a value above 2147483647 reads back
   * negative; e.g. -1 is encoded as 4294967295 and takes 5 value bytes.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer videoVolume;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 7
  )
  public final Integer musicVolume;

  /**
   * The only nested message field, and the only one that redact changes.
   */
  @WireField(
      adapter = "com.solrodor.proto.Music#ADAPTER",
      tag = 8
  )
  public final Music music;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 9
  )
  public final Boolean customExercises;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 10
  )
  public final Boolean playMusic;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 11
  )
  public final Boolean instructorVoice;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 12
  )
  public final Boolean musicShuffle;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 13
  )
  public final Boolean isCompetitive;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 14
  )
  public final Boolean showCommunity;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 15
  )
  public final Boolean showExerciseNames;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 16
  )
  public final Boolean showMusic;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 17
  )
  public final Boolean disableCamera;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 18
  )
  public final Boolean showSubtitles;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 19
  )
  public final Boolean enableFaceOff;

  /**
   * Passes ByteString.EMPTY for unknown fields, so a message made this way carries no unknown data
   * and its unknownFields().size() is 0.
   */
  public MirrorPreferencesRequest(Boolean showExerciseTimer, Boolean showHeartRate,
      Boolean showCaptions, Boolean showCalorieBar, MirrorVideoSize mirrorVideoSize,
      Integer videoVolume, Integer musicVolume, Music music, Boolean customExercises,
      Boolean playMusic, Boolean instructorVoice, Boolean musicShuffle, Boolean isCompetitive,
      Boolean showCommunity, Boolean showExerciseNames, Boolean showMusic, Boolean disableCamera,
      Boolean showSubtitles, Boolean enableFaceOff) {
    this(showExerciseTimer, showHeartRate, showCaptions, showCalorieBar, mirrorVideoSize, videoVolume, musicVolume, music, customExercises, playMusic, instructorVoice, musicShuffle, isCompetitive, showCommunity, showExerciseNames, showMusic, disableCamera, showSubtitles, enableFaceOff, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null check or default; unknownFields goes to the
   * Message base and is what unknownFields() returns to equals, hashCode, encode and newBuilder.
   */
  public MirrorPreferencesRequest(Boolean showExerciseTimer, Boolean showHeartRate,
      Boolean showCaptions, Boolean showCalorieBar, MirrorVideoSize mirrorVideoSize,
      Integer videoVolume, Integer musicVolume, Music music, Boolean customExercises,
      Boolean playMusic, Boolean instructorVoice, Boolean musicShuffle, Boolean isCompetitive,
      Boolean showCommunity, Boolean showExerciseNames, Boolean showMusic, Boolean disableCamera,
      Boolean showSubtitles, Boolean enableFaceOff, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.showExerciseTimer = showExerciseTimer;
    this.showHeartRate = showHeartRate;
    this.showCaptions = showCaptions;
    this.showCalorieBar = showCalorieBar;
    this.mirrorVideoSize = mirrorVideoSize;
    this.videoVolume = videoVolume;
    this.musicVolume = musicVolume;
    this.music = music;
    this.customExercises = customExercises;
    this.playMusic = playMusic;
    this.instructorVoice = instructorVoice;
    this.musicShuffle = musicShuffle;
    this.isCompetitive = isCompetitive;
    this.showCommunity = showCommunity;
    this.showExerciseNames = showExerciseNames;
    this.showMusic = showMusic;
    this.disableCamera = disableCamera;
    this.showSubtitles = showSubtitles;
    this.enableFaceOff = enableFaceOff;
  }

  /**
   * Copies every field reference and the unknown fields, so calling build on an untouched builder
   * yields a message equal to this one; the Music reference is shared, not cloned.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.showExerciseTimer = showExerciseTimer;
    builder.showHeartRate = showHeartRate;
    builder.showCaptions = showCaptions;
    builder.showCalorieBar = showCalorieBar;
    builder.mirrorVideoSize = mirrorVideoSize;
    builder.videoVolume = videoVolume;
    builder.musicVolume = musicVolume;
    builder.music = music;
    builder.customExercises = customExercises;
    builder.playMusic = playMusic;
    builder.instructorVoice = instructorVoice;
    builder.musicShuffle = musicShuffle;
    builder.isCompetitive = isCompetitive;
    builder.showCommunity = showCommunity;
    builder.showExerciseNames = showExerciseNames;
    builder.showMusic = showMusic;
    builder.disableCamera = disableCamera;
    builder.showSubtitles = showSubtitles;
    builder.enableFaceOff = enableFaceOff;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MirrorPreferencesRequest)) return false;
    MirrorPreferencesRequest o = (MirrorPreferencesRequest) other;
    // Unknown fields are compared too, so two messages that match on all nineteen fields are
    // unequal if only one was decoded with an extra tag. A null field matches only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(showExerciseTimer, o.showExerciseTimer)
        && Internal.equals(showHeartRate, o.showHeartRate)
        && Internal.equals(showCaptions, o.showCaptions)
        && Internal.equals(showCalorieBar, o.showCalorieBar)
        && Internal.equals(mirrorVideoSize, o.mirrorVideoSize)
        && Internal.equals(videoVolume, o.videoVolume)
        && Internal.equals(musicVolume, o.musicVolume)
        && Internal.equals(music, o.music)
        && Internal.equals(customExercises, o.customExercises)
        && Internal.equals(playMusic, o.playMusic)
        && Internal.equals(instructorVoice, o.instructorVoice)
        && Internal.equals(musicShuffle, o.musicShuffle)
        && Internal.equals(isCompetitive, o.isCompetitive)
        && Internal.equals(showCommunity, o.showCommunity)
        && Internal.equals(showExerciseNames, o.showExerciseNames)
        && Internal.equals(showMusic, o.showMusic)
        && Internal.equals(disableCamera, o.disableCamera)
        && Internal.equals(showSubtitles, o.showSubtitles)
        && Internal.equals(enableFaceOff, o.enableFaceOff);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a message
    // whose real hash is 0 recomputes on each call. Caching works because every field is final and
    // cannot change after construction.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. So
      // videoVolume null and videoVolume 0 mix the same way, since Integer 0 hashes to 0; equals
      // still tells them apart. Two messages that differ only in showHeartRate true versus false
      // differ by 1231 versus 1237.
      result = unknownFields().hashCode();
      result = result * 37 + (showExerciseTimer != null ? showExerciseTimer.hashCode() : 0);
      result = result * 37 + (showHeartRate != null ? showHeartRate.hashCode() : 0);
      result = result * 37 + (showCaptions != null ? showCaptions.hashCode() : 0);
      result = result * 37 + (showCalorieBar != null ? showCalorieBar.hashCode() : 0);
      result = result * 37 + (mirrorVideoSize != null ? mirrorVideoSize.hashCode() : 0);
      result = result * 37 + (videoVolume != null ? videoVolume.hashCode() : 0);
      result = result * 37 + (musicVolume != null ? musicVolume.hashCode() : 0);
      result = result * 37 + (music != null ? music.hashCode() : 0);
      result = result * 37 + (customExercises != null ? customExercises.hashCode() : 0);
      result = result * 37 + (playMusic != null ? playMusic.hashCode() : 0);
      result = result * 37 + (instructorVoice != null ? instructorVoice.hashCode() : 0);
      result = result * 37 + (musicShuffle != null ? musicShuffle.hashCode() : 0);
      result = result * 37 + (isCompetitive != null ? isCompetitive.hashCode() : 0);
      result = result * 37 + (showCommunity != null ? showCommunity.hashCode() : 0);
      result = result * 37 + (showExerciseNames != null ? showExerciseNames.hashCode() : 0);
      result = result * 37 + (showMusic != null ? showMusic.hashCode() : 0);
      result = result * 37 + (disableCamera != null ? disableCamera.hashCode() : 0);
      result = result * 37 + (showSubtitles != null ? showSubtitles.hashCode() : 0);
      result = result * 37 + (enableFaceOff != null ? enableFaceOff.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and unknown fields are never shown.
    StringBuilder builder = new StringBuilder();
    if (showExerciseTimer != null) builder.append(", showExerciseTimer=").append(showExerciseTimer);
    if (showHeartRate != null) builder.append(", showHeartRate=").append(showHeartRate);
    if (showCaptions != null) builder.append(", showCaptions=").append(showCaptions);
    if (showCalorieBar != null) builder.append(", showCalorieBar=").append(showCalorieBar);
    if (mirrorVideoSize != null) builder.append(", mirrorVideoSize=").append(mirrorVideoSize);
    if (videoVolume != null) builder.append(", videoVolume=").append(videoVolume);
    if (musicVolume != null) builder.append(", musicVolume=").append(musicVolume);
    if (music != null) builder.append(", music=").append(music);
    if (customExercises != null) builder.append(", customExercises=").append(customExercises);
    if (playMusic != null) builder.append(", playMusic=").append(playMusic);
    if (instructorVoice != null) builder.append(", instructorVoice=").append(instructorVoice);
    if (musicShuffle != null) builder.append(", musicShuffle=").append(musicShuffle);
    if (isCompetitive != null) builder.append(", isCompetitive=").append(isCompetitive);
    if (showCommunity != null) builder.append(", showCommunity=").append(showCommunity);
    if (showExerciseNames != null) builder.append(", showExerciseNames=").append(showExerciseNames);
    if (showMusic != null) builder.append(", showMusic=").append(showMusic);
    if (disableCamera != null) builder.append(", disableCamera=").append(disableCamera);
    if (showSubtitles != null) builder.append(", showSubtitles=").append(showSubtitles);
    if (enableFaceOff != null) builder.append(", enableFaceOff=").append(enableFaceOff);
    // replace swaps the first ", " for the class name: only videoVolume=5 set gives ",
    // videoVolume=5", then MirrorPreferencesRequest{videoVolume=5}. With every field null the
    // buffer is empty, replace clamps its end to 0, and the result is MirrorPreferencesRequest{}.
    return builder.replace(0, 2, "MirrorPreferencesRequest{").append('}').toString();
  }

  /**
   * Codec behind ADAPTER; it reads and writes fields by tag and builds results only through
   * Builder.
   */
  private static final class ProtoAdapter_MirrorPreferencesRequest extends ProtoAdapter<MirrorPreferencesRequest> {
    ProtoAdapter_MirrorPreferencesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, MirrorPreferencesRequest.class);
    }

    @Override
    public int encodedSize(MirrorPreferencesRequest value) {
      // Sums key plus value size for each non-null field, then adds the raw unknown bytes. Tags 1
      // to 15 fit a one-byte key and 16 to 19 need two, so a boolean costs 2 or 3 bytes: only
      // showExerciseTimer=true and enableFaceOff=false set gives 2 + 3 = 5. This must agree byte
      // for byte with encode, since the size becomes the length prefix when the message is nested.
      return (value.showExerciseTimer != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showExerciseTimer) : 0)
          + (value.showHeartRate != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.showHeartRate) : 0)
          + (value.showCaptions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.showCaptions) : 0)
          + (value.showCalorieBar != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.showCalorieBar) : 0)
          + (value.mirrorVideoSize != null ? MirrorVideoSize.ADAPTER.encodedSizeWithTag(5, value.mirrorVideoSize) : 0)
          + (value.videoVolume != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.videoVolume) : 0)
          + (value.musicVolume != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.musicVolume) : 0)
          + (value.music != null ? Music.ADAPTER.encodedSizeWithTag(8, value.music) : 0)
          + (value.customExercises != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.customExercises) : 0)
          + (value.playMusic != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.playMusic) : 0)
          + (value.instructorVoice != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.instructorVoice) : 0)
          + (value.musicShuffle != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.musicShuffle) : 0)
          + (value.isCompetitive != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.isCompetitive) : 0)
          + (value.showCommunity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.showCommunity) : 0)
          + (value.showExerciseNames != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.showExerciseNames) : 0)
          + (value.showMusic != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.showMusic) : 0)
          + (value.disableCamera != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.disableCamera) : 0)
          + (value.showSubtitles != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.showSubtitles) : 0)
          + (value.enableFaceOff != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.enableFaceOff) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MirrorPreferencesRequest value) throws IOException {
      // Writes present fields in ascending tag order; false booleans and zero volumes are written
      // because only null is skipped.
      if (value.showExerciseTimer != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showExerciseTimer);
      if (value.showHeartRate != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showHeartRate);
      if (value.showCaptions != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.showCaptions);
      if (value.showCalorieBar != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.showCalorieBar);
      if (value.mirrorVideoSize != null) MirrorVideoSize.ADAPTER.encodeWithTag(writer, 5, value.mirrorVideoSize);
      if (value.videoVolume != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.videoVolume);
      if (value.musicVolume != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.musicVolume);
      if (value.music != null) Music.ADAPTER.encodeWithTag(writer, 8, value.music);
      if (value.customExercises != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.customExercises);
      if (value.playMusic != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.playMusic);
      if (value.instructorVoice != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.instructorVoice);
      if (value.musicShuffle != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.musicShuffle);
      if (value.isCompetitive != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.isCompetitive);
      if (value.showCommunity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.showCommunity);
      if (value.showExerciseNames != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.showExerciseNames);
      if (value.showMusic != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.showMusic);
      if (value.disableCamera != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.disableCamera);
      if (value.showSubtitles != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.showSubtitles);
      if (value.enableFaceOff != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.enableFaceOff);
      // Unknown bytes always follow the known fields, so re-encoding a decoded message moves any
      // unknown tag to the end even if it came first in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MirrorPreferencesRequest decode(ProtoReader reader) throws IOException {
      // The builder starts empty, so a tag missing from the input leaves its field null.
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage; between them nextTag
      // returns -1 at the end of this message's bytes, which stops the loop at a nested message's
      // boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice is assigned twice, so the later value wins; for music on tag 8 a
          // second occurrence replaces the first rather than merging with it.
          case 1: builder.showExerciseTimer(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.showHeartRate(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.showCaptions(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.showCalorieBar(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: {
            try {
              // An enum number the decoder does not recognise throws EnumConstantNotFoundException
              // carrying the raw number.
              builder.mirrorVideoSize(MirrorVideoSize.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is kept as an unknown VARINT under tag 5, so mirrorVideoSize stays
              // null while re-encoding writes the same number back; e.g. an unrecognised 42 stays
              // null here and is written back as 42 under tag 5.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.videoVolume(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.musicVolume(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.music(Music.ADAPTER.decode(reader)); break;
          case 9: builder.customExercises(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.playMusic(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.instructorVoice(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.musicShuffle(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.isCompetitive(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.showCommunity(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.showExerciseNames(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.showMusic(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.disableCamera(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.showSubtitles(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.enableFaceOff(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // peekFieldEncoding gives the wire type of the pending field, and its raw adapter
            // consumes exactly that field, so tags of any type are read past correctly and kept.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build runs only after endMessage has confirmed the message ended cleanly; any unknown
      // fields gathered in the loop go into the result.
      return builder.build();
    }

    @Override
    public MirrorPreferencesRequest redact(MirrorPreferencesRequest value) {
      // Works on a copy from newBuilder, so the input message is left untouched; no field here is
      // marked redacted in its annotation, so every value except music passes through unchanged.
      Builder builder = value.newBuilder();
      // Music is redacted by its own adapter; a null music is left null.
      if (builder.music != null) builder.music = Music.ADAPTER.redact(builder.music);
      // Unknown fields are dropped, since their content cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable and not validated: fields may be set directly or through the chained setters, and
   * build may be called again, each time producing a new message from the current values.
   */
  public static final class Builder extends Message.Builder<MirrorPreferencesRequest, Builder> {
    public Boolean showExerciseTimer;

    public Boolean showHeartRate;

    public Boolean showCaptions;

    public Boolean showCalorieBar;

    public MirrorVideoSize mirrorVideoSize;

    public Integer videoVolume;

    public Integer musicVolume;

    public Music music;

    public Boolean customExercises;

    public Boolean playMusic;

    public Boolean instructorVoice;

    public Boolean musicShuffle;

    public Boolean isCompetitive;

    public Boolean showCommunity;

    public Boolean showExerciseNames;

    public Boolean showMusic;

    public Boolean disableCamera;

    public Boolean showSubtitles;

    public Boolean enableFaceOff;

    public Builder() {
    }

    /**
     * Every setter assigns its argument and returns this for chaining; passing null clears the
     * field, so it is omitted when encoding.
     */
    public Builder showExerciseTimer(Boolean showExerciseTimer) {
      this.showExerciseTimer = showExerciseTimer;
      return this;
    }

    public Builder showHeartRate(Boolean showHeartRate) {
      this.showHeartRate = showHeartRate;
      return this;
    }

    public Builder showCaptions(Boolean showCaptions) {
      this.showCaptions = showCaptions;
      return this;
    }

    public Builder showCalorieBar(Boolean showCalorieBar) {
      this.showCalorieBar = showCalorieBar;
      return this;
    }

    public Builder mirrorVideoSize(MirrorVideoSize mirrorVideoSize) {
      this.mirrorVideoSize = mirrorVideoSize;
      return this;
    }

    public Builder videoVolume(Integer videoVolume) {
      this.videoVolume = videoVolume;
      return this;
    }

    public Builder musicVolume(Integer musicVolume) {
      this.musicVolume = musicVolume;
      return this;
    }

    public Builder music(Music music) {
      this.music = music;
      return this;
    }

    public Builder customExercises(Boolean customExercises) {
      this.customExercises = customExercises;
      return this;
    }

    public Builder playMusic(Boolean playMusic) {
      this.playMusic = playMusic;
      return this;
    }

    public Builder instructorVoice(Boolean instructorVoice) {
      this.instructorVoice = instructorVoice;
      return this;
    }

    public Builder musicShuffle(Boolean musicShuffle) {
      this.musicShuffle = musicShuffle;
      return this;
    }

    public Builder isCompetitive(Boolean isCompetitive) {
      this.isCompetitive = isCompetitive;
      return this;
    }

    public Builder showCommunity(Boolean showCommunity) {
      this.showCommunity = showCommunity;
      return this;
    }

    public Builder showExerciseNames(Boolean showExerciseNames) {
      this.showExerciseNames = showExerciseNames;
      return this;
    }

    public Builder showMusic(Boolean showMusic) {
      this.showMusic = showMusic;
      return this;
    }

    public Builder disableCamera(Boolean disableCamera) {
      this.disableCamera = disableCamera;
      return this;
    }

    public Builder showSubtitles(Boolean showSubtitles) {
      this.showSubtitles = showSubtitles;
      return this;
    }

    public Builder enableFaceOff(Boolean enableFaceOff) {
      this.enableFaceOff = enableFaceOff;
      return this;
    }

    @Override
    public MirrorPreferencesRequest build() {
      // Arguments must follow the constructor's parameter order exactly; most are Boolean, so
      // swapping two would compile and silently mix up fields. buildUnknownFields gathers whatever
      // addUnknownField or addUnknownFields added, which comes from decode or newBuilder.
      return new MirrorPreferencesRequest(showExerciseTimer, showHeartRate, showCaptions, showCalorieBar, mirrorVideoSize, videoVolume, musicVolume, music, customExercises, playMusic, instructorVoice, musicShuffle, isCompetitive, showCommunity, showExerciseNames, showMusic, disableCamera, showSubtitles, enableFaceOff, super.buildUnknownFields());
    }
  }
}
