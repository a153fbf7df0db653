package app.form.field;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of every form field: an id (the payload key), a name, an input state, the errors of the
 * last check, and one listener told of each change of value.
 */
public abstract class FormField {

    public enum InputState {
        REQUIRED,
        OPTIONAL,
        READONLY,
        IGNORED,
        PROHIBITED
    }

    public enum ValidationError {
        REQUIRED_VALUE_MISSING,
        LENGTH_TOO_SHORT,
        LENGTH_TOO_LONG,
        INCORRECT_FORMATTING,
        INVALID_OPTION,
        INVALID_DATE,
        INVALID_CONTACT,
        INVALID_FIELD,
        ATTACHMENT_TOO_LARGE,
        CANNOT_LOAD_ATTACHMENT,
        TOO_FEW_ATTACHMENTS,
        TOO_MANY_ATTACHMENTS
    }

    private final String id;
    private final String name;
    private InputState inputState;
    /**
     * Filled by isValid; a check clears it first, as AttachmentsField does, so it holds only that
     * check's errors.
     */
    private final ArrayList<ValidationError> validationErrors = new ArrayList<>();
    private boolean overwritingValueFlag = false;
    private Function1<? super FormField, Unit> onValueChanged;
    /** The listener put aside while change events are disabled. */
    public Function1<? super FormField, Unit> _onValueChanged;

    public FormField(String id, String name, InputState inputState) {
        this.id = id;
        this.name = name;
        this.inputState = inputState;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public InputState getInputState() {
        return inputState;
    }

    /** A new input state is a change of the field: the listener hears of it. */
    public void setInputState(InputState inputState) {
        // Setting the same state does nothing and tells no one.
        if (this.inputState != inputState) {
            this.inputState = inputState;
            // The listener gets the field itself, so one listener can serve many fields.
            if (onValueChanged != null) onValueChanged.invoke(this);
        }
    }

    public boolean isIgnored() {
        return inputState == InputState.IGNORED;
    }

    public List<ValidationError> getValidationErrors() {
        // The list itself is returned, so callers see later changes and can modify it.
        return validationErrors;
    }

    public void clearValidationErrors() {
        validationErrors.clear();
    }

    public void addValidationError(ValidationError error) {
        validationErrors.add(error);
    }

    public boolean getOverwritingValueFlag() {
        return overwritingValueFlag;
    }

    public void setOverwritingValueFlag(boolean overwritingValueFlag) {
        this.overwritingValueFlag = overwritingValueFlag;
    }

    public Function1<? super FormField, Unit> getOnValueChanged() {
        return onValueChanged;
    }

    public void setOnValueChanged(Function1<? super FormField, Unit> onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    public abstract boolean isValid();

    public abstract void setValid(boolean valid);

    /** The value as it goes out in the request. */
    public abstract Object getPayload();

    /** The value as the form holds it. */
    public Object getValue() {
        // By default the form's value is the payload; a field overrides this where the two differ,
        // as AttachmentsField does.
        return getPayload();
    }
}
